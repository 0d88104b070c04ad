package app.strings;

import static org.junit.Assert.*;

import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.measurement.internal.zzfl;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.paypal.android.sdk.fw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import io.card.payment.i18n.StringKey;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {

    @Test
    public void joinsAndAppends() {
        assertEquals("a3", StringHelper.joinIntStringInt(16, "a", 3));
        assertThrows(NegativeArraySizeException.class, () -> StringHelper.joinIntStringInt(-1, "a", 3));
        assertEquals("x1y2", StringHelper.joinIntStringIntStringInt(8, "x", 1, "y", 2));
        assertEquals("null1", StringHelper.concatStringInt(null, 1));
        assertEquals("a1b", StringHelper.concatStringIntString("a", 1, "b"));
        assertEquals("t9000000000", StringHelper.concatStringLong("t", 9000000000L));
        assertEquals("ab", StringHelper.concatTwoStrings("a", "b"));
        assertEquals("abc", StringHelper.concatThreeStrings("a", "b", "c"));
        assertEquals("abc", StringHelper.newStringBuffer("abc").toString());
        assertEquals("a1b", StringHelper.newStringBuilderIntString("a", 1, "b").toString());
        assertEquals("abc", StringHelper.newStringBuilderThree("a", "b", "c").toString());
        assertEquals("ab", StringHelper.newStringBuilderTwo("a", "b").toString());

        StringBuilder builder = StringHelper.newStringBuilder(">");
        assertEquals(">1a", StringHelper.appendIntString(builder, 1, "a"));
        assertEquals(">1abc", StringHelper.appendTwoStrings(builder, "b", "c"));
        assertEquals(">1abcdef", StringHelper.appendThreeStrings(builder, "d", "e", "f"));
        StringHelper.appendStringCharString(builder, "g", '-', "h");
        StringHelper.appendFourStrings(builder, "1", "2", "3", "4");
        assertEquals(">1abcdefg-h1234", builder.toString());
        assertEquals("class java.lang.Integer!", StringHelper.appendObjectClass(1, new StringBuilder(), "!"));
        assertEquals(fw.a + ":x", StringHelper.appendPayPalValue(fw.a, new StringBuilder(), ":", "x"));
        assertEquals("CANCEL:x", StringHelper.appendStringKey(StringKey.CANCEL, new StringBuilder(), ":", "x"));
    }

    @Test
    public void arithmeticFollowsItsOrder() {
        assertEquals(11f, StringHelper.scaleOffsetFloat(5, 1, 2, 3), 0f);
        assertEquals(21, StringHelper.scaleOffsetInt(2, 3, 4, 1));
        assertEquals(Integer.MIN_VALUE, StringHelper.scaleOffsetInt(Integer.MAX_VALUE, 1, 1, 0));
        assertEquals(11, StringHelper.multiplyDivideAdd(7, 3, 2, 1));
        assertEquals(-9, StringHelper.multiplyDivideAdd(-7, 3, 2, 1));
        assertThrows(ArithmeticException.class, () -> StringHelper.multiplyDivideAdd(1, 1, 0, 1));
    }

    @Test
    public void readsAndDescribesLibraryObjects() {
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(view.getContext());
        view.setLayoutManager(layout);
        StringBuilder builder = new StringBuilder("RV:");
        assertEquals("RV: " + view + ", adapter:null, layout:" + layout + ", context:" + view.getContext(),
                StringHelper.appendViewText(view, builder));

        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(ObjectWrapper.wrap("payload").asBinder());
        parcel.setDataPosition(0);
        assertEquals("payload", ObjectWrapper.unwrap(StringHelper.readObjectWrapper(parcel)));

        JsonObject json = new JsonObject();
        json.addProperty("speed", 2.5);
        assertEquals(2.5f, StringHelper.getJsonFloat(json, "speed"), 0f);
        assertThrows(NullPointerException.class, () -> StringHelper.getJsonFloat(json, "missing"));
        Feature feature = Feature.fromJson("{\"type\":\"Feature\",\"geometry\":null,\"properties\":{\"zoom\":12.5}}");
        assertEquals(12.5f, StringHelper.getFeatureFloat(feature, "zoom"), 0f);
    }

    @Test
    public void logsToTheirTags() {
        Fragment fragment = new Fragment();
        StringHelper.logFragmentMessage("attached: ", fragment, "Screens");
        assertEquals("attached: " + fragment, ShadowLog.getLogsForTag("Screens").get(0).msg);
        StringHelper.logMeasurementMessage(new zzfl(), "event dropped");
        assertEquals("event dropped", ShadowLog.getLogsForTag("Measurement").get(0).msg);
    }
}
