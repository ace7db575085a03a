/*
 * Stand-in for the banner library com.to.aboomy.banner, which no package registry serves:
 * a small working replacement with only what this app calls.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page from its index and item.
 */
public interface HolderCreator {
    View createView(Context context, int index, Object item);
}
