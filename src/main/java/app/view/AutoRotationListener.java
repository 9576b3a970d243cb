package app.view;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.galterel.shufa.view.BaseActivity;

import jizi.ImageFiles;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.calligraphy.LocaleHelper;

/**
 * Reports display rotations from sensor angles, but only while system auto-rotate is on.
 */
public final class AutoRotationListener extends OrientationEventListener {
    public final Context contextProvider;
    public int lastOrientation;
    public final Function1 onRotation;

    public AutoRotationListener(BaseActivity context, Function1 onRotation) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onRotation = onRotation;
        this.contextProvider = context;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        // Events are dropped when the angle is unknown (-1), when auto-rotate is off, when
        // LocaleHelper.isTabletLayout() is true, or when the angle is the same as the last
        // one.
        if (orientation == -1 || Settings.System.getInt(this.contextProvider.getContentResolver(), "accelerometer_rotation", 0) != 1 || LocaleHelper.isTabletLayout() || this.lastOrientation == orientation) {
            return;
        }
        // The angle is stored before the range checks, so an angle that matches no near-angle
        // bucket still blocks a repeat of itself.
        this.lastOrientation = orientation;
        if (orientation < 0) {
            return;
        }
        // The device angle maps to the opposite display rotation for 90 and 270.
        Integer rotation;
        if (ImageFiles.isNearAngle(orientation, 0)) {
            rotation = 0;
        } else if (ImageFiles.isNearAngle(orientation, 90)) {
            rotation = 270;
        } else if (ImageFiles.isNearAngle(orientation, 180)) {
            rotation = 180;
        } else if (ImageFiles.isNearAngle(orientation, 270)) {
            rotation = 90;
        } else {
            return;
        }
        this.onRotation.invoke(rotation);
    }
}
