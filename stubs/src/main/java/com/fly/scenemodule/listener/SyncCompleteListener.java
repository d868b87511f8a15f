/* Stand-in for the vendor's scene SDK (com.fly.scenemodule.listener): the result of an account
 * sync, with the method names as the app spells them. */
package com.fly.scenemodule.listener;

public interface SyncCompleteListener {

    void syscSuccess();

    void syscFail();
}
