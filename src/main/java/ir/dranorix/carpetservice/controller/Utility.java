package ir.dranorix.carpetservice.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.dranorix.carpetservice.R;
import ir.dranorix.carpetservice.controller.services.interfaces.ServiceApi;
import ir.dranorix.carpetservice.model.BaseRequestModel;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.Login;
import ir.dranorix.carpetservice.model.response.ResponsePermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers: the session kept in SharedPreferences (workshop code, user name, token and
 * permission list), number formatting, image encoding and the timestamp.
 */
public class Utility {

    private static final String TAG = "Utility";

    private static final String PREFERENCES_NAME = "carpet_service";
    private static final String KEY_WORKSHOP = "workshop_code";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PERMISSIONS = "permissions";

    /**
     * The logged-in user, set from the login reply. It lives only in memory, so it is null after
     * the process restarts until the next login.
     */
    public static Login.Data userData;

    //region Session

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        String value = getPreferences(context).getString(key, "");
        return value == null ? "" : value;
    }

    private static void setString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * The workshop code typed at the last successful login, or "" when none is stored.
     */
    public static String getWorkShop(Context context) {
        return getString(context, KEY_WORKSHOP);
    }

    public static void setWorkShop(Context context, String workShop) {
        setString(context, KEY_WORKSHOP, workShop);
    }

    /**
     * The user name typed at the last successful login, or "" when none is stored.
     */
    public static String getUserName(Context context) {
        return getString(context, KEY_USER_NAME);
    }

    public static void setUserName(Context context, String userName) {
        setString(context, KEY_USER_NAME, userName);
    }

    /**
     * The stored token with its scheme prefix, e.g. "Bearer abc", or "" when none is stored.
     * Global sends it as the Authorization header.
     */
    public static String getToken(Context context) {
        return getString(context, KEY_TOKEN);
    }

    public static void setToken(Context context, String token) {
        setString(context, KEY_TOKEN, token);
    }

    /**
     * The stored permission rows, kept as JSON. Never null: nothing stored, or unreadable JSON,
     * gives an empty list.
     */
    public static List<ResponsePermissions> getPermissions(Context context) {
        String json = getString(context, KEY_PERMISSIONS);
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<ResponsePermissions> permissions = new Gson().fromJson(json,
                    new TypeToken<List<ResponsePermissions>>() {
                    }.getType());
            return permissions == null ? new ArrayList<>() : permissions;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Replaces the stored permission rows. A null list is stored as an empty one.
     */
    public static void setPermissions(Context context, List<ResponsePermissions> permissions) {
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        setString(context, KEY_PERMISSIONS, new Gson().toJson(permissions));
    }

    /**
     * True when a stored row has this PermissionMenuID and Allow "1". As in the activities' own
     * loops, one allowed row is enough, whatever other rows for the same ID say.
     */
    public static boolean checkPermissions(Context context, String permissionMenuId) {
        for (ResponsePermissions permissions : getPermissions(context)) {
            if (permissions != null
                    && permissionMenuId.equals(permissions.getPermissionMenuID())
                    && "1".equals(permissions.getAllow())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the user's permission rows again and stores them, then toasts the reply's message.
     * Stored rows stay as they were when the call fails. HTTP errors toast the error body's
     * message, or the generic server error; transport failures toast the connection error.
     */
    public static void refreshPermissions(final Context context) {
        Global.getInstance().createService(ServiceApi.class)
                .getPermission(new BaseRequestModel())
                .enqueue(new Callback<BaseResponseListModel<ResponsePermissions>>() {
                    @Override
                    public void onResponse(Call<BaseResponseListModel<ResponsePermissions>> call,
                                           Response<BaseResponseListModel<ResponsePermissions>> response) {
                        try {
                            // For a non-2xx response body() is null, so this throws and the
                            // catch reads the error body.
                            BaseResponseListModel<ResponsePermissions> body = response.body();
                            if (body.getData() != null) {
                                setPermissions(context, body.getData());
                            }
                            if (body.getMsg() != null && !body.getMsg().isEmpty()) {
                                Toast.makeText(context, body.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            try {
                                ExceptionMessage message = new Gson().fromJson(String.valueOf(response.errorBody().string()), ExceptionMessage.class);
                                Toast.makeText(context, message.getMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseListModel<ResponsePermissions>> call, Throwable t) {
                        Toast.makeText(context, context.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //endregion
    //region App

    /**
     * The versionName of the installed package, or "" when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Unix time in whole seconds. For example, 1700000000123 ms gives "1700000000".
     */
    public static String setTimeStamp() {
        Long ts = System.currentTimeMillis() / 1000;
        return ts.toString();
    }

    //endregion
    //region Numbers

    /**
     * Groups the whole part by thousands with ',', e.g. "5000000" gives "5,000,000". Existing
     * commas are ignored, and a decimal value is rounded to a whole amount first, so "5000.0" and
     * "1.0E7" give "5,000" and "10,000,000". Null gives "", and text that is not a number comes
     * back unchanged.
     */
    public static String addCommas(String number) {
        if (number == null) {
            return "";
        }
        BigDecimal value = toBigDecimal(number);
        if (value == null) {
            return number;
        }
        return groupThousands(value.setScale(0, RoundingMode.HALF_UP).toPlainString());
    }

    /**
     * Drops the thousands separators, e.g. "12,500" gives "12500". Null gives "".
     */
    public static String removeCommas(String number) {
        if (number == null) {
            return "";
        }
        return number.replace(",", "");
    }

    /**
     * Plain integer text for Integer.parseInt and Long.parseLong: commas and the decimal part are
     * dropped, so "5,000" and "5000.0" both give "5000". Null or blank gives "", and text that is
     * not a number comes back without its commas.
     */
    public static String getPureNumber(String number) {
        if (number == null) {
            return "";
        }
        BigDecimal value = toBigDecimal(number);
        if (value == null) {
            return removeCommas(number).trim();
        }
        return value.setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Plain number text without commas or trailing decimal zeros, keeping a real fraction:
     * "150,000.00" gives "150000" and "2.50" gives "2.5". Null or blank gives "", and text that is
     * not a number comes back without its commas.
     */
    public static String getPureNumberComma(String number) {
        if (number == null) {
            return "";
        }
        BigDecimal value = toBigDecimal(number);
        if (value == null) {
            return removeCommas(number).trim();
        }
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * The number in the text once commas and surrounding blanks are dropped, or null when there
     * is none.
     */
    private static BigDecimal toBigDecimal(String number) {
        String text = removeCommas(number).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Inserts ',' every three digits from the right of a plain integer text, keeping a leading
     * sign.
     */
    private static String groupThousands(String integer) {
        String sign = "";
        if (integer.startsWith("-")) {
            sign = "-";
            integer = integer.substring(1);
        }
        StringBuilder builder = new StringBuilder();
        int firstGroup = integer.length() % 3;
        if (firstGroup == 0) {
            firstGroup = 3;
        }
        builder.append(integer, 0, Math.min(firstGroup, integer.length()));
        for (int i = firstGroup; i < integer.length(); i += 3) {
            builder.append(',').append(integer, i, i + 3);
        }
        return sign + builder;
    }

    //endregion
    //region Images

    /**
     * Base64 (DEFAULT flags) of the bitmap's PNG bytes. PNG keeps the transparent areas of a
     * drawing cache. Decoding with Base64.decode and BitmapFactory.decodeByteArray gives the
     * bitmap back.
     */
    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Writes the bitmap as PNG to a new file in the app's files directory and returns that file.
     * A write failure is logged; the returned file may then be missing or incomplete.
     */
    public static File saveImageGetImage(Bitmap bitmap) {
        File file = new File(MyApplication.getAppContext().getFilesDir(),
                "image_" + System.currentTimeMillis() + ".png");
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
        } catch (IOException e) {
            Log.e(TAG, "saveImageGetImage: " + e.getMessage(), e);
        }
        return file;
    }

    //endregion
}
