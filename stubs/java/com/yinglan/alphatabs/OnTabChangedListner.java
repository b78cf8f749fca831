// Stand-in for com.yinglan.alphatabs.OnTabChangedListner (AlphaTabsIndicator's listener), as the app implements it.
package com.yinglan.alphatabs;

public interface OnTabChangedListner {

    /** @param tabNum 选中的标签序号，从 0 开始 */
    void onTabSelected(int tabNum);
}
