/*
 * Carries share settings and content between components as a Parcelable, with public fields read
 * and written directly. The no-argument constructor fills in defaults, writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor used by CREATOR reads them back in that same
 * order. The MODE constants form four groups that reuse the values 0 to 4; this class never refers
 * to them itself.
 */
package app.share.sdk;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.strings.StringPool;

public class ShareParams implements Parcelable {
    public static final int MODE_ZERO_A = 0;
    public static final int MODE_ONE_A = 1;
    public static final int MODE_TWO_A = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    public static final int MODE_ZERO_B = 0;
    public static final int MODE_ONE_B = 1;
    public static final int MODE_TWO_B = 2;
    public static final int MODE_THREE_B = 3;

    public static final int MODE_ZERO_C = 0;
    public static final int MODE_ONE_C = 1;
    public static final int MODE_TWO_C = 2;

    public static final int MODE_ZERO_D = 0;

    public String content;
    public String label;

    public int type;
    public int priority;
    public int kind;
    public int style;
    public int mode;

    public String detail;
    public String subtitle;
    public String url;
    public Bitmap icon;
    public String message;
    public String tag;
    public int count;

    /**
     * priority, style, mode and count start at 1, and type and kind at 0. message is never
     * assigned here, so it stays null.
     */
    public ShareParams() {
        label = StringPool.decode(new byte[]{}, 199);
        type = 0;
        priority = 1;
        kind = 0;
        style = 1;
        mode = 1;
        content = StringPool.decode(new byte[]{}, 141);
        detail = "";
        subtitle = "";
        url = null;
        icon = null;
        tag = null;
        count = 1;
    }

    /**
     * Reads must follow writeToParcel exactly: label before content, and mode before style, which
     * differs from the field declaration order. Swapping two reads of the same type would shift
     * values without any error.
     */
    public ShareParams(Parcel in) {
        label = in.readString();
        content = in.readString();
        type = in.readInt();
        priority = in.readInt();
        kind = in.readInt();
        mode = in.readInt();
        style = in.readInt();
        detail = in.readString();
        subtitle = in.readString();
        url = in.readString();
        message = in.readString();
        tag = in.readString();
        // A null icon written by writeParcelable comes back as null here.
        icon = in.readParcelable(Bitmap.class.getClassLoader());
        count = in.readInt();
    }

    // Reads the layout without the message field
    public ShareParams(Parcel in, byte ignored) {
        // The byte argument only selects this overload. It expects no message string between url
        // and tag, so it fits only parcels laid out that way, and message stays null.
        label = in.readString();
        content = in.readString();
        type = in.readInt();
        priority = in.readInt();
        kind = in.readInt();
        mode = in.readInt();
        style = in.readInt();
        detail = in.readString();
        subtitle = in.readString();
        url = in.readString();
        tag = in.readString();
        // Passing null as the class loader makes the framework use its default loader.
        icon = (Bitmap) in.readParcelable(null);
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeInt(priority);
        dest.writeInt(kind);
        dest.writeInt(mode);
        dest.writeInt(style);
        dest.writeString(detail);
        dest.writeString(subtitle);
        dest.writeString(url);
        dest.writeString(message);
        dest.writeString(tag);
        // Flags 0 are passed on to the icon's own parcel writing.
        dest.writeParcelable(icon, 0);
        dest.writeInt(count);
    }

    /**
     * CREATOR always uses the full-layout constructor, the one that reads message.
     */
    public static final Parcelable.Creator<ShareParams> CREATOR = new Parcelable.Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel in) {
            return new ShareParams(in);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };
}
