package app.strings;

import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.measurement.internal.zzfl;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.paypal.android.sdk.fw;

import io.card.payment.i18n.StringKey;

public class StringHelper {
    /**
     * The int goes to StringBuilder's capacity constructor, so it only sizes the buffer and never
     * appears in the result: (16, "a", 3) gives "a3". A negative value throws.
     */
    public static String joinIntStringInt(int _init, String _add1, int _add2) {
        return new StringBuilder(_init).append(_add1).append(_add2).toString();
    }

    /**
     * As above, _init is only the capacity: (8, "x", 1, "y", 2) gives "x1y2".
     */
    public static String joinIntStringIntStringInt(int _init, String _add1, int _add2, String _add3, int _add4) {
        return new StringBuilder(_init).append(_add1).append(_add2).append(_add3).append(_add4).toString();
    }

    /**
     * Like the other append helpers, this mutates the given builder and returns its whole
     * contents, not just the appended part.
     */
    public static String appendViewText(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return stringBuilder.toString();
    }

    public static String appendPayPalValue(fw _add2, StringBuilder stringBuilder, String _add3, String _add4) {
        stringBuilder.append(_add2.toString());
        stringBuilder.append(_add3);
        stringBuilder.append(_add4);
        return stringBuilder.toString();
    }

    /**
     * Subtracts _add1 before scaling: (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffsetFloat(float _init, float _add1, float _add2, float _add3) {
        return (_init - _add1) * _add2 + _add3;
    }

    /**
     * Here _add1 is added, not subtracted: (2 + 3) * 4 + 1 = 21. Int overflow wraps silently.
     */
    public static int scaleOffsetInt(int _init, int _add1, int _add2, int _add3) {
        return (_init + _add1) * _add2 + _add3;
    }

    public static String appendStringKey(StringKey stringKey, StringBuilder stringBuilder, String _add2, String _add3) {
        stringBuilder.append(stringKey.toString());
        stringBuilder.append(_add2);
        stringBuilder.append(_add3);
        return stringBuilder.toString();
    }

    public static String appendObjectClass(Object object, StringBuilder stringBuilder, String _add2) {
        stringBuilder.append(object.getClass());
        stringBuilder.append(_add2);
        return stringBuilder.toString();
    }

    /**
     * A null string argument becomes "null" in the result.
     */
    public static String concatStringInt(String _init, int _add) {
        return _init + _add;
    }

    public static String concatStringIntString(String _init, int _add1, String _add2) {
        return _init + _add1 + _add2;
    }

    public static String concatStringLong(String _init, long _add) {
        return _init + _add;
    }

    public static String concatStringFragment(String _init, Fragment _add1, String _add2) {
        return _init + _add1 + _add2;
    }

    public static String concatTwoStrings(String _init, String _add) {
        return _init + _add;
    }

    public static String concatThreeStrings(String _init, String _add1, String _add2) {
        return _init + _add1 + _add2;
    }

    public static String appendIntString(StringBuilder builder, int d, String s) {
        builder.append(d);
        builder.append(s);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String d, String s) {
        builder.append(d);
        builder.append(s);
        return builder.toString();
    }

    /**
     * Multiplies before dividing, and the division truncates toward zero: 7 * 3 / 2 + 1 = 11. A
     * zero c throws ArithmeticException, and a * b can overflow first.
     */
    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static String appendThreeStrings(StringBuilder builder, String d, String s, String x) {
        builder.append(d);
        builder.append(s);
        builder.append(x);
        return builder.toString();
    }

    public static StringBuffer newStringBuffer(String s) {
        return new StringBuffer().append(s);
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newStringBuilderIntString(String s, int i, String m) {
        return new StringBuilder().append(s).append(i).append(m);
    }

    public static StringBuilder newStringBuilderTwo(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newStringBuilderThree(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static void logMeasurementMessage(zzfl measurement, String s) {
        measurement.zzat().zzb().zza(s);
    }

    /**
     * s2 is the log tag and s1 the message prefix, the reverse of Log.v's argument order.
     */
    public static void logFragmentMessage(String s1, Fragment fragment, String s2) {
        Log.v(s2, s1 + fragment);
    }

    public static void appendStringCharString(StringBuilder builder, String d, char c, String s) {
        builder.append(d);
        builder.append(c);
        builder.append(s);
    }

    public static void appendFourStrings(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }

    /**
     * The parcel is recycled after reading, so callers must not use it afterwards.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * The key must exist and hold a number; otherwise this throws rather than returning null.
     */
    public static Float getJsonFloat(JsonObject jsonObject, String path) {
        return jsonObject.get(path).getAsFloat();
    }

    public static Float getFeatureFloat(Feature feature, String path) {
        return feature.getProperty(path).getAsFloat();
    }

}
