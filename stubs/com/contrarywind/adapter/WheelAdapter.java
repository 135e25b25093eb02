// Stand-in for contrarywind WheelView's adapter interface (not served).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
