package androidx;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/** A DRM initialization data. */
public final class DrmInitData implements Comparator<DrmInitData.SchemeData>, Parcelable {
    /** Scheme initialization data for a single scheme. */
    public static final class SchemeData implements Parcelable {

        /**
         * Zero means not yet computed. A real hash of zero is just recomputed on each call.
         */
        private int cachedHashCode;

        /** The {@link UUID} of the DRM scheme, or {@link MediaConstants#UUID_NIL} to match any. */
        public final UUID uuid;

        /** The URL of the license server. May be null. */
        @Nullable public final String licenseServerUrl;

        /** The mimeType of {@link #data}. */
        public final String mimeType;

        /** The scheme specific data. May be null. */
        @Nullable public final byte[] data;

        /**
         * @param uuid The {@link UUID} of the DRM scheme, or {@link MediaConstants#UUID_NIL} to match any.
         * @param licenseServerUrl The URL of the license server. May be null.
         * @param mimeType See {@link #mimeType}.
         * @param data See {@link #data}.
         */
        public SchemeData(
                UUID uuid, @Nullable String licenseServerUrl, String mimeType, @Nullable byte[] data) {
            this.uuid = Checks.checkNotNull(uuid);
            this.licenseServerUrl = licenseServerUrl;
            this.mimeType = Checks.checkNotNull(mimeType);
            this.data = data;
        }

        /**
         * @param uuid The {@link UUID} of the DRM scheme, or {@link MediaConstants#UUID_NIL} to match any.
         * @param mimeType See {@link #mimeType}.
         * @param data See {@link #data}.
         */
        public SchemeData(UUID uuid, String mimeType, @Nullable byte[] data) {
            this(uuid, /* licenseServerUrl= */ null, mimeType, data);
        }

        /* package */
        SchemeData(Parcel in) {
            // Reads fields in the exact order writeToParcel writes them: UUID high bits, low bits,
            // URL, MIME type, data.
            uuid = new UUID(in.readLong(), in.readLong());
            licenseServerUrl = in.readString();
            // Written from a mimeType that the constructors pass through checkNotNull.
            mimeType = ObjectUtils.castNonNull(in.readString());
            data = in.createByteArray();
        }

        /** Returns a copy of this instance with the specified data. */
        public SchemeData withData(@Nullable byte[] data) {
            return new SchemeData(uuid, licenseServerUrl, mimeType, data);
        }

        /**
         * Returns whether this initialization data applies to the specified {@link UUID DRM scheme}.
         */
        public boolean matches(UUID schemeUuid) {
            // A scheme with the nil UUID matches any requested scheme. Otherwise schemeUuid must
            // not be null.
            return MediaConstants.UUID_NIL.equals(uuid) || schemeUuid.equals(uuid);
        }

        @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "ReferenceEquality"})
        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof SchemeData)) {
                return false;
            }
            if (this == obj) {
                return true;
            }

            SchemeData that = (SchemeData) obj;
            return ObjectUtils.areEqual(licenseServerUrl, that.licenseServerUrl)
                    && ObjectUtils.areEqual(mimeType, that.mimeType)
                    && ObjectUtils.areEqual(uuid, that.uuid)
                    && Arrays.equals(data, that.data);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields equals compares, so equal instances hash equal.
            if (cachedHashCode == 0) {
                int result = uuid.hashCode();
                result = 31 * result + (licenseServerUrl == null ? 0 : licenseServerUrl.hashCode());
                result = 31 * result + mimeType.hashCode();
                result = 31 * result + Arrays.hashCode(data);
                cachedHashCode = result;
            }
            return cachedHashCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match SchemeData(Parcel).
            dest.writeLong(uuid.getMostSignificantBits());
            dest.writeLong(uuid.getLeastSignificantBits());
            dest.writeString(licenseServerUrl);
            dest.writeString(mimeType);
            dest.writeByteArray(data);
        }

        public static final Parcelable.Creator<SchemeData> CREATOR =
                new Parcelable.Creator<SchemeData>() {

                    @Override
                    public SchemeData createFromParcel(Parcel in) {
                        return new SchemeData(in);
                    }

                    @Override
                    public SchemeData[] newArray(int size) {
                        return new SchemeData[size];
                    }
                };
    }

    private int cachedHashCode;

    /**
     * The protection scheme type, or null.
     */
    @Nullable public final String schemeType;

    /** Number of {@link #schemeDatas}. */
    public final int schemeDataCount;

    private final SchemeData[] schemeDatas;

    /**
     * @param schemeDatas Scheme initialization data for possibly multiple schemes.
     */
    public DrmInitData(List<SchemeData> schemeDatas) {
        // toArray already returns a new array, so no clone is needed before the in-place sort.
        this(null, false, schemeDatas.toArray(new SchemeData[0]));
    }

    /**
     * @param schemeDatas Scheme initialization data for possibly multiple schemes.
     */
    public DrmInitData(SchemeData... schemeDatas) {
        this(null, schemeDatas);
    }

    /**
     * @param schemeType See {@link #schemeType}.
     * @param schemeDatas Scheme initialization data for possibly multiple schemes.
     */
    public DrmInitData(@Nullable String schemeType, SchemeData... schemeDatas) {
        // Clones because the constructor sorts in place and would otherwise reorder the caller's
        // varargs array.
        this(schemeType, true, schemeDatas);
    }

    private DrmInitData(
            @Nullable String schemeType, boolean cloneSchemeDatas, SchemeData... schemeDatas) {
        this.schemeType = schemeType;
        if (cloneSchemeDatas) {
            schemeDatas = schemeDatas.clone();
        }
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
        // Sorting puts universal scheme data (MediaConstants.UUID_NIL) last.
        Arrays.sort(this.schemeDatas, this);
    }

    /* package */
    DrmInitData(Parcel in) {
        // Not re-sorted. The array was written by an instance whose constructor already sorted it.
        schemeType = in.readString();
        schemeDatas = ObjectUtils.castNonNull(in.createTypedArray(SchemeData.CREATOR));
        schemeDataCount = schemeDatas.length;
    }

    /**
     * Retrieves scheme initialization data for a specified {@link #schemeDataCount scheme datas} by
     * its index.
     */
    public SchemeData get(int index) {
        // Indexes run from 0 to schemeDataCount - 1 in sorted order, not the order passed in. An
        // out-of-range index throws ArrayIndexOutOfBoundsException.
        return schemeDatas[index];
    }

    /** Returns a copy of this instance with the specified scheme type. */
    public DrmInitData copyWithSchemeType(@Nullable String schemeType) {
        // For the same scheme type, this instance is returned unchanged.
        if (ObjectUtils.areEqual(this.schemeType, schemeType)) {
            return this;
        }
        // Shares the array without copying. The constructor sorts it again in place, and a stable
        // sort of an already sorted array leaves it as is.
        return new DrmInitData(schemeType, false, schemeDatas);
    }

    @Override
    public int compare(SchemeData first, SchemeData second) {
        // A nil-UUID first argument compares greater than any non-nil second, so sorting moves nil
        // entries toward the end. Two nil entries compare equal.
        return MediaConstants.UUID_NIL.equals(first.uuid)
                ? (MediaConstants.UUID_NIL.equals(second.uuid) ? 0 : 1)
                : first.uuid.compareTo(second.uuid);
    }

    @SuppressWarnings("ReferenceEquality")
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DrmInitData other = (DrmInitData) obj;
        // The array comparison is order-sensitive. It compares the sorted order each instance
        // holds.
        return ObjectUtils.areEqual(schemeType, other.schemeType)
                && Arrays.equals(schemeDatas, other.schemeDatas);
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not computed", as in SchemeData.
        if (cachedHashCode == 0) {
            int result = (schemeType == null) ? 0 : schemeType.hashCode();
            result = 31 * result + Arrays.hashCode(schemeDatas);
            cachedHashCode = result;
        }
        return cachedHashCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeType);
        // Each entry goes through SchemeData.writeToParcel and is read back by SchemeData.CREATOR.
        dest.writeTypedArray(schemeDatas, 0);
    }

    public static final Parcelable.Creator<DrmInitData> CREATOR =
            new Parcelable.Creator<DrmInitData>() {

                @Override
                public DrmInitData createFromParcel(Parcel in) {
                    return new DrmInitData(in);
                }

                @Override
                public DrmInitData[] newArray(int size) {
                    return new DrmInitData[size];
                }
            };
}
