package com.sytevel.pandaqlib.magicrecyclerView;

/**
 * Stand-in for the maker's library's BaseItem: one item of a BaseRecyclerAdapter, holding its data.
 */
public class BaseItem {
    private final Object data;

    public BaseItem(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
