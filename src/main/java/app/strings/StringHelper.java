/*
 * Stateless static helpers that build strings by concatenation or with a StringBuilder, read float
 * values from JSON data, unwrap a binder from a Parcel and write log messages. Helpers that take a
 * StringBuilder append to the caller's builder and so change it. Those that return a String return
 * the builder's whole contents, including any text that was already there.
 */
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
     * The capacity only sizes the buffer and never appears in the result: (16, "a", 3) gives "a3".
     * A negative capacity throws.
     */
    public static String joinIntStringInt(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    /**
     * As above, the capacity is not in the result: (8, "x", 1, "y", 2) gives "x1y2".
     */
    public static String joinIntStringIntStringInt(int capacity, String text1, int number1, String text2, int number2) {
        return new StringBuilder(capacity).append(text1).append(number1).append(text2).append(number2).toString();
    }

    /**
     * Each part is added through string concatenation, so a null adapter, layout manager or
     * context shows as "null". A builder holding "x" yields "x " followed by the parts.
     */
    public static String appendViewText(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return stringBuilder.toString();
    }

    /**
     * Calling toString directly throws NullPointerException for a null value, where append(Object)
     * would write "null".
     */
    public static String appendPayPalValue(fw value, StringBuilder stringBuilder, String text1, String text2) {
        stringBuilder.append(value.toString());
        stringBuilder.append(text1);
        stringBuilder.append(text2);
        return stringBuilder.toString();
    }

    /**
     * Subtracts the offset before scaling: (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffsetFloat(float value, float offset, float scale, float shift) {
        return (value - offset) * scale + shift;
    }

    /**
     * Here the offset is added, not subtracted: (2 + 3) * 4 + 1 = 21. Int overflow wraps silently.
     */
    public static int scaleOffsetInt(int value, int offset, int scale, int shift) {
        return (value + offset) * scale + shift;
    }

    /**
     * Same pattern as appendPayPalValue: a null stringKey throws instead of appending "null".
     */
    public static String appendStringKey(StringKey stringKey, StringBuilder stringBuilder, String text1, String text2) {
        stringBuilder.append(stringKey.toString());
        stringBuilder.append(text1);
        stringBuilder.append(text2);
        return stringBuilder.toString();
    }

    /**
     * Class.toString gives the kind and the full name, so a String object adds "class
     * java.lang.String". A null object throws.
     */
    public static String appendObjectClass(Object object, StringBuilder stringBuilder, String text) {
        stringBuilder.append(object.getClass());
        stringBuilder.append(text);
        return stringBuilder.toString();
    }

    /**
     * Java concatenation writes a null text as "null": ("id", 7) gives "id7", and (null, 7) gives
     * "null7".
     */
    public static String concatStringInt(String text, int number) {
        return text + number;
    }

    public static String concatStringIntString(String text1, int number, String text2) {
        return text1 + number + text2;
    }

    public static String concatStringLong(String text, long number) {
        return text + number;
    }

    /**
     * The fragment is added through its toString, or as "null" when it is null.
     */
    public static String concatStringFragment(String text1, Fragment fragment, String text2) {
        return text1 + fragment + text2;
    }

    public static String concatTwoStrings(String text1, String text2) {
        return text1 + text2;
    }

    public static String concatThreeStrings(String text1, String text2, String text3) {
        return text1 + text2 + text3;
    }

    /**
     * Appends to the given builder, so the caller sees the change, and returns everything the
     * builder holds.
     */
    public static String appendIntString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String text1, String text2) {
        builder.append(text1);
        builder.append(text2);
        return builder.toString();
    }

    /**
     * Multiplies before dividing, and integer division truncates toward zero: (7, 3, 2, 1) gives
     * 21 / 2 + 1 = 11. A zero c throws ArithmeticException, and a * b can overflow before the
     * division.
     */
    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static String appendThreeStrings(StringBuilder builder, String text1, String text2, String text3) {
        builder.append(text1);
        builder.append(text2);
        builder.append(text3);
        return builder.toString();
    }

    /**
     * StringBuffer is synchronized, unlike the StringBuilder helpers below. A null s is appended
     * as "null".
     */
    public static StringBuffer newStringBuffer(String s) {
        return new StringBuffer().append(s);
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending: ("n=", 4, ";")
     * holds "n=4;".
     */
    public static StringBuilder newStringBuilderIntString(String text1, int number, String text2) {
        return new StringBuilder().append(text1).append(number).append(text2);
    }

    public static StringBuilder newStringBuilderTwo(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newStringBuilderThree(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static void logMeasurementMessage(zzfl measurement, String message) {
        measurement.zzat().zzb().zza(message);
    }

    /**
     * The tag comes last and the message prefix first, the reverse of Log.v's argument order.
     */
    public static void logFragmentMessage(String prefix, Fragment fragment, String tag) {
        Log.v(tag, prefix + fragment);
    }

    /**
     * Returns nothing, so the result exists only in the caller's builder: ("a", '=', "b") appends
     * "a=b".
     */
    public static void appendStringCharString(StringBuilder builder, String text1, char separator, String text2) {
        builder.append(text1);
        builder.append(separator);
        builder.append(text2);
    }

    public static void appendFourStrings(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }

    /**
     * The strong binder is read before recycle. The caller must not use the parcel afterwards,
     * since it goes back to the pool.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Gson's get returns null for a missing key, so getAsFloat then throws NullPointerException.
     * The float is boxed into a Float.
     */
    public static Float getJsonFloat(JsonObject jsonObject, String key) {
        return jsonObject.get(key).getAsFloat();
    }

    public static Float getFeatureFloat(Feature feature, String key) {
        return feature.getProperty(key).getAsFloat();
    }

}
