package com.peldaren.app.pagination;

public interface PaginationAdapterCallback {

    void retryPageLoad();
}
