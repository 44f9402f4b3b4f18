/*
 * Stand-in for the Play services class of this name, which the served library versions lack.
 * Metadata sent along with a Play services call, as a safe parcel: A, the compliance options
 * (field 1), B, the flag given at construction (field 2), and C, a flag the caller may set
 * afterwards (field 3).
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ApiMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ApiMetadata> CREATOR = new Parcelable.Creator<ApiMetadata>() {
        @Override
        public ApiMetadata createFromParcel(Parcel parcel) {
            ComplianceOptions a = null;
            boolean b = false, c = false;
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: a = SafeParcelReader.createParcelable(parcel, header, ComplianceOptions.CREATOR); break;
                    case 2: b = SafeParcelReader.readBoolean(parcel, header); break;
                    case 3: c = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            ApiMetadata metadata = new ApiMetadata(a, b);
            metadata.C = c;
            return metadata;
        }

        @Override
        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };

    public final ComplianceOptions A;
    public final boolean B;
    public boolean C;

    public ApiMetadata(ComplianceOptions a, boolean b) {
        this.A = a;
        this.B = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.A, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.B);
        SafeParcelWriter.writeBoolean(parcel, 3, this.C);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
