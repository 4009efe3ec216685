// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item that names which layout (registered with addItemType) shows it. */
public interface MultiItemEntity {
    int getItemType();
}
