/*
 * Stateless static helpers that join strings and numbers, fill StringBuilders, HashMaps and Gson
 * JsonObjects, and hand results to Android logging, an EventBus, a Parcel binder or an HTTP
 * request body. There are no fields, so calls share no state. Several methods write into a
 * StringBuilder, map or JsonObject the caller owns and then return that builder's whole text, so
 * the result also holds anything the caller appended before.
 */
package app.util2;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.sdk.w;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.tw.mp3.activity.customView.DetailTopBar;
import com.tw.mp3.base.BaseApp;
import com.umeng.commonsdk.debug.UMLogUtils;

import app.view.LoginView;
import app.model.SonglistRefreshEvent;
import app.database.api.RequestParams;
import app.cache.util.AppUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class StringUtils {
    /**
     * Java string concatenation turns a null argument into the text "null", so concat2(null, "x")
     * gives "nullx" instead of throwing.
     */
    public static String concat2(String str1, String str2) {
        return str1 + str2;
    }

    public static String concat3(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static String concat4(String str1, String str2, String str3, String str4) {
        return str1 + str2 + str3 + str4;
    }

    public static String concat5(String str1, String str2, String str3, String str4, String str5) {
        return str1 + str2 + str3 + str4 + str5;
    }

    /**
     * The makeUrl result is appended to sb, and the builder's entire text is returned, including
     * what sb held before the call.
     */
    public static String appendUrl(String url, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    /**
     * The Type is joined through its toString, so a Class such as String gives "class
     * java.lang.String".
     */
    public static String concatType(String str, Type type) {
        return str + type;
    }

    /**
     * The int is appended as decimal text, so 42 with suffix "px" adds "42px". The return is the
     * full builder text, not just the added part.
     */
    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Subtracts the bar's current height and the offset from base. For example, base 1000, height
     * 120 and offset 30 give 850. A bar not yet laid out reports height 0, so the result is then
     * just base minus offset.
     */
    public static int heightDifference(DetailTopBar detailTopBar, int base, int offset) {
        return base - detailTopBar.getHeight() - offset;
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * getPositionDescription reports where the parser is now, so call this before advancing the
     * parser past the spot the message describes.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * capacity only presizes the builder and does not cap its length. A negative capacity makes
     * the StringBuilder constructor throw NegativeArraySizeException.
     */
    public static StringBuilder newBuilderFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderOne(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder newBuilderWithInt(String a, int value, String b) {
        return new StringBuilder().append(a).append(value).append(b);
    }

    /**
     * The ints go in as decimal text, so "(", 3, ",", 4, ")" yields a builder holding "(3,4)".
     */
    public static StringBuilder newBuilderTwoInts(String a, int v1, String mid, int v2, String end) {
        return new StringBuilder().append(a).append(v1).append(mid).append(v2).append(end);
    }

    public static StringBuilder newBuilderWithLong(String a, long value, String b) {
        return new StringBuilder().append(a).append(value).append(b);
    }

    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * String.valueOf turns a null text into "null", so lengthPlus(null, 2) returns 6 instead of
     * throwing.
     */
    public static int lengthPlus(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * If k1 equals k2, the second put overwrites the first, which leaves a one-entry map holding
     * v2.
     */
    public static HashMap mapOfTwo(String k1, String v1, String k2, String v2) {
        HashMap map = new HashMap();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }

    /**
     * value is added to obj itself, so obj keeps the change after the call, and a key already
     * present is replaced. The whole object is then serialized as the body text.
     */
    public static RequestBody postJsonBody(JsonObject obj, String key, JsonObject value, MediaType mediaType) {
        obj.add(key, value);
        return RequestBody.create(mediaType, obj.toString());
    }

    /**
     * Order matters here. Closing the writer flushes its buffered output, so readByteString must
     * come after close. readByteString also removes every byte from sink, leaving it empty.
     */
    public static ByteString writeJsonAndClose(TypeAdapter adapter, JsonWriter writer, Object data, Buffer sink) throws IOException {
        adapter.write(writer, data);
        writer.close();
        return sink.readByteString();
    }

    /**
     * The value is shifted so that base maps to zero, then scaled and offset. For example, value
     * 5, base 2, multiplier 3 and offset 1 give (5-2)*3+1 = 10.
     */
    public static float scaleAndOffset(float value, float base, float multiplier, float offset) {
        return (value - base) * multiplier + offset;
    }

    /**
     * The message is prefix followed by the decimal value, so "retry " and 3 give "retry 3". init
     * only presizes the builder.
     */
    public static void logWarn(int initialCapacity, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(initialCapacity).append(prefix).append(value).toString());
    }

    /**
     * Float division does not throw, so a divisor of 0 gives Infinity or NaN. For example, value
     * 10, base 2, divisor 4 and offset 1 give 3.
     */
    public static float divideAndOffset(float value, float base, float divisor, float offset) {
        return (value - base) / divisor + offset;
    }

    /**
     * Integer.toHexString treats negatives as unsigned, so -1 appends "ffffffff" and 255 appends
     * "ff". There is no 0x prefix and no zero padding.
     */
    public static void appendHexInt(int value, StringBuilder sb, String end) {
        sb.append(Integer.toHexString(value));
        sb.append(end);
    }

    public static JsonArray addPropertiesToArray(JsonObject obj, String key1, String value1, String key2, String value2) {
        obj.addProperty(key1, value1);
        obj.addProperty(key2, value2);
        return new JsonArray();
    }

    /**
     * The values are autoboxed to Integer, and the first value, v2, comes before the map in the
     * parameter list. A key repeated among k2 to k5 keeps the last value written.
     */
    public static void putIntEntries(int v2, HashMap map, String k2, int v3, String k3, int v4, String k4, int v5, String k5) {
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        map.put(k5, v5);
    }

    public static JsonObject jsonWithTwoKeys(JsonObject obj, String key, JsonObject value, String key2) {
        obj.add(key, value);
        obj.add(key2, new JsonObject());
        return new JsonObject();
    }

    public static JsonObject emptyJsonFor(RequestParams params) {
        Objects.requireNonNull(params);
        return new JsonObject();
    }

    /**
     * int arithmetic wraps silently on overflow, so large hash codes can give negative results.
     * For example, "a" has hashCode 97, so constant 3 and multiplier 31 give 3100.
     */
    public static int hashPlusMul(String key, int constant, int multiplier) {
        return (key.hashCode() + constant) * multiplier;
    }

    /**
     * Throws JsonSyntaxException for malformed text. It throws IllegalStateException when the
     * parsed root is not an object, such as a JSON array.
     */
    public static JsonObject parseJsonObject(String raw) {
        return new JsonParser().parse(raw).getAsJsonObject();
    }

    /**
     * addProperty with a null value stores JsonNull, and a repeated key keeps the later value.
     */
    public static JsonObject newJsonObjectTwoPairs(String k1, String v1, String k2, String v2) {
        JsonObject obj = new JsonObject();
        obj.addProperty(k1, v1);
        obj.addProperty(k2, v2);
        return obj;
    }

    /**
     * init is only the starting capacity. For example, 16, "id=" and 7 return "id=7".
     */
    public static String buildStringIntStringInt(int init, String prefix, int value) {
        return new StringBuilder(init).append(prefix).append(value).toString();
    }

    /**
     * Each of key2 and key3 gets its own new empty object. A key that repeats keeps whichever
     * member was added last.
     */
    public static void addJsonEntries(JsonObject obj, String key1, JsonArray value1, String key2, String key3) {
        obj.add(key1, value1);
        obj.add(key2, new JsonObject());
        obj.add(key3, new JsonObject());
    }

    public static String buildStringTwo(int init, String a, String b) {
        return new StringBuilder(init).append(a).append(b).toString();
    }

    /**
     * Replaces any existing members named key1 or key2 with a fresh empty array and a fresh empty
     * object.
     */
    public static void addEmptyJsonPair(JsonObject obj, String key1, String key2) {
        obj.add(key1, new JsonArray());
        obj.add(key2, new JsonObject());
    }

    public static String buildStringThree(int init, String a, String b, String c) {
        return new StringBuilder(init).append(a).append(b).append(c).toString();
    }

    /**
     * The string is resolved through the view's own Context, so the current locale and
     * configuration apply. An unknown resId throws Resources.NotFoundException.
     */
    public static void setTitleFromResource(LoginView view, int resId) {
        view.setTitle(view.getContext().getString(resId));
    }

    public static String buildStringFour(int init, String a, String b, String c, String d) {
        return new StringBuilder(init).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * The log text is message followed by the decimal value, so "size=" and 4 give "size=4".
     */
    public static void logDebugConcat(String message, int value, String tag) {
        android.util.Log.d(tag, message + value);
    }

    /**
     * Reads through the BaseApp singleton on each call, so the value reflects the current app
     * config rather than one captured earlier.
     */
    public static int getMediaType() {
        return BaseApp.getInstance().getAppConfig().getMedia_type();
    }

    public static void logWarnConcat(String message, int value, String tag) {
        android.util.Log.w(tag, message + value);
    }

    /**
     * Describes the RecyclerView, its adapter, layout manager and context through their toString
     * forms, and a missing adapter or layout manager prints as "null". The text is appended to sb
     * and the full builder is returned.
     */
    public static String exceptionLabelWithBuilder(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * Concatenation uses the exception's toString, which is its class name and message, so no
     * stack trace reaches the log.
     */
    public static void logErrorException(String message, Exception e, String tag) {
        android.util.Log.e(tag, message + e);
    }

    /**
     * Both properties are written into target itself before it is serialized, so target keeps
     * them, and the hash is stored as a JSON number. The serialized text goes through
     * AppUtils.aesEncryptBase64, and that result is returned.
     */
    public static String hashedJson(JsonObject target, String key1, String value1, int hash, String key2) {
        target.addProperty(key1, value1);
        target.addProperty(key2, Integer.valueOf(hash));
        return AppUtils.aesEncryptBase64(target.toString());
    }

    public static String appendSimpleName(Class clazz, StringBuilder sb, String suffix) {
        sb.append(clazz.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The second argument is tag followed directly by message, with no separator between them.
     */
    public static void sendConcatMessage(String tag, String message, w logger, String prefix) {
        logger.b(prefix, tag + message);
    }

    /**
     * The simple name is written twice, around a. For example, String.class with "<" and ">"
     * appends "String<String>".
     */
    public static String appendSimpleNamePair(Class clazz, StringBuilder sb, String a, String b) {
        sb.append(clazz.getSimpleName());
        sb.append(a);
        sb.append(clazz.getSimpleName());
        sb.append(b);
        return sb.toString();
    }

    public static void logErrorThrowable(String message, Throwable throwable, String tag) {
        android.util.Log.e(tag, message + throwable);
    }

    public static String concatInt(String str, int value) {
        return str + value;
    }

    /**
     * append(char) adds the character itself, not its numeric code, so 'x' adds "x".
     */
    public static void appendCharAndString(StringBuilder sb, String prefix, char value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    public static String concatIntAndString(String str1, int value, String str2) {
        return str1 + value + str2;
    }

    public static void appendLongAndString(StringBuilder sb, String a, long value, String b) {
        sb.append(a);
        sb.append(value);
        sb.append(b);
    }

    /**
     * Because str1 comes first, the whole expression is string concatenation rather than int
     * addition. So "w", 3, "h", 4 give "w3h4".
     */
    public static String concatTwoInts(String str1, int value1, String str2, int value2) {
        return str1 + value1 + str2 + value2;
    }

    public static void appendStringsThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static String concatTwoIntsAndString(String str1, int value1, String str2, int value2, String str3) {
        return str1 + value1 + str2 + value2 + str3;
    }

    public static void appendStringsFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String concatLong(String str, long value) {
        return str + value;
    }

    /**
     * Posts a new SonglistRefreshEvent carrying flag. EventBus delivers it to the subscribers
     * registered for that event type.
     */
    public static void sendFlagMessage(boolean flag, EventBus bus) {
        bus.post(new SonglistRefreshEvent(flag));
    }

    public static String concatLongAndString(String str1, long value, String str2) {
        return str1 + value + str2;
    }

    /**
     * The binder is read before the parcel is recycled, and callers must not use the parcel after
     * this returns.
     */
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Integer math does the multiplication before the truncating division, so base 7, multiplier
     * 3, divisor 2 and offset 1 give 21/2 = 10, plus 1 = 11. A zero divisor throws
     * ArithmeticException, and base*multiplier can overflow before the division.
     */
    public static int scaleAndDivide(int base, int multiplier, int divisor, int offset) {
        return base * multiplier / divisor + offset;
    }

    /**
     * Attaches a protobuf field number to the descriptor as an AtProtobuf property, then builds
     * the descriptor.
     */
    public static FieldDescriptor buildFieldDescriptor(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    /**
     * The fragment is joined through its toString, so the middle of the text depends on that
     * Fragment's implementation.
     */
    public static String concatFragment(String str1, Fragment fragment, String str2) {
        return str1 + fragment + str2;
    }
}
