package app.common.base.router.launcher;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the page routed under a path (ARouter), passing the bundle as its extras. */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /** context may be any Context, or null for the application's; an unknown path opens nothing. */
    public static void startActivity(Context context, Bundle bundle, String path) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }
}
