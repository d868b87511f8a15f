/* Stand-in for the JPush SDK (cn.jpush.android.service): the service the app declares for the
 * push core. The push service is not rebuilt here: it binds to nothing. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
