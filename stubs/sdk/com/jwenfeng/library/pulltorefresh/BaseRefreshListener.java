// Stand-in for the pull-to-refresh library's listener (served by no registry used here).
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
