package com.cyrolio.activity.listener;

/**
 * Tap on an item of the home page.
 */
public interface homeListener {
    void itemClick();
}
