/* Stand-in for the FloatingView library (com.imuxuan.floatingview): callbacks of the floating
 * button. Only the members the app calls. */
package com.imuxuan.floatingview;

public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
