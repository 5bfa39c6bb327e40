/*
 * Stand-in for the LFRecyclerView library's item click listener (me.leefeng.lfrecyclerview), which
 * is not served.
 */
package me.leefeng.lfrecyclerview;

public interface OnItemClickListener {
    void onClick(int position);

    void onLongClick(int position);
}
