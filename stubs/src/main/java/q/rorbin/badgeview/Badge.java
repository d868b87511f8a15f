/* Stand-in for the BadgeView library (q.rorbin.badgeview): a count bubble bound to a target view.
 * Only the members the app calls. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    void hide(boolean animate);
}
