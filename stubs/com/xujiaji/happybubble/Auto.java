// Stand-in for HappyBubble's Auto (not served): where BubbleDialog may place itself around the clicked view.
package com.xujiaji.happybubble;

public enum Auto {
    UP_AND_DOWN
}
