package com.renvodor.wenshuo;

/** Binding variable ids, as DataBinderMapperImpl's table names them (normally generated). */
public class BR {
    /**
     * These values must match DataBinderMapperImpl's table, because the bindings compare
     * variableId against viewModel.
     */
    public static final int _all = 0;
    public static final int item = 1;
    public static final int viewModel = 2;
}
