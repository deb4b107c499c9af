package com.fensazo.wsjtds.dao;

// SKELETON: to be filled in.
public class SQLdaoManager {
    public static void deleteAll() {
    }
}
