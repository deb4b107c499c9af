package com.fensazo.wsjtds.zt.bean;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;

/**
 * A plain activation-code answer; code "0" means yes.
 */
public class BaseActivationBean extends ResultBean {
}
