// Stand-in for com.vansuita.pickimage (PickImage by jrvansuila), which no Maven registry serves:
// only the members this app calls.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.InputStream;

/**
 * Offers the setup's pick types (gallery, camera) in an AlertDialog, starts the system's image-pick
 * or capture intent, decodes the returned image and hands a PickResult to the activity, which must
 * implement IPickResult. The activity result is received by a headless fragment added to the
 * activity for the purpose.
 */
public class PickImageDialog {
    private static final String TAG = "pickimage";
    private final PickSetup setup;

    private PickImageDialog(PickSetup setup) {
        this.setup = setup;
    }

    public static PickImageDialog build(PickSetup setup) {
        return new PickImageDialog(setup);
    }

    public PickImageDialog show(final Activity activity) {
        final EPickType[] types = setup.getPickTypes();
        if (types.length == 1) {
            start(activity, types[0]);
            return this;
        }
        String[] labels = new String[types.length];
        for (int i = 0; i < types.length; i++)
            labels[i] = types[i] == EPickType.CAMERA ? setup.getCameraButtonText() : setup.getGalleryButtonText();
        new AlertDialog.Builder(activity)
                .setTitle(setup.getTitle())
                .setItems(labels, (dialog, which) -> start(activity, types[which]))
                .setNegativeButton(setup.getCancelText(), null)
                .show();
        return this;
    }

    private static void start(Activity activity, EPickType type) {
        FragmentManager fm = activity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        Intent intent;
        if (type == EPickType.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        try {
            fragment.startActivityForResult(intent, ResultFragment.REQUEST);
        } catch (Exception e) {
            // No app on the device handles the intent.
            ((IPickResult) activity).onPickResult(new PickResult(null, null, e));
        }
    }

    /** Headless fragment that receives the picker's result and decodes the image. */
    public static class ResultFragment extends Fragment {
        static final int REQUEST = 7301;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST || resultCode != Activity.RESULT_OK || data == null)
                return;
            Activity activity = getActivity();
            PickResult result;
            try {
                Uri uri = data.getData();
                Bitmap bitmap;
                if (uri != null) {
                    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else {
                    // The camera returns a thumbnail in the "data" extra when no output uri is given.
                    bitmap = data.getParcelableExtra("data");
                }
                if (bitmap == null)
                    throw new IllegalStateException("The image could not be read");
                result = new PickResult(bitmap, uri, null);
            } catch (Exception e) {
                result = new PickResult(null, null, e);
            }
            ((IPickResult) activity).onPickResult(result);
        }
    }
}
