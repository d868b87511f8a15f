/* Stand-in for the JPush SDK (cn.jpush.android.api): the result of a tag or alias operation. The
 * push service is not rebuilt here, so nothing makes these; only the getters the app calls. */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {

    private String alias;
    private Set<String> tags;

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }
}
