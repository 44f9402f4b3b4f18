/*
 * Stand-in for the Play services class of this name, which the served library versions lack.
 * Compliance settings sent along with a Play services call, as a safe parcel of three ints
 * (fields 1 to 3) and a flag (field 4).
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ComplianceOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new Parcelable.Creator<ComplianceOptions>() {
        @Override
        public ComplianceOptions createFromParcel(Parcel parcel) {
            int a = 0, b = 0, c = 0;
            boolean d = false;
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: a = SafeParcelReader.readInt(parcel, header); break;
                    case 2: b = SafeParcelReader.readInt(parcel, header); break;
                    case 3: c = SafeParcelReader.readInt(parcel, header); break;
                    case 4: d = SafeParcelReader.readBoolean(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ComplianceOptions(a, b, c, d);
        }

        @Override
        public ComplianceOptions[] newArray(int size) {
            return new ComplianceOptions[size];
        }
    };

    public final int A;
    public final int B;
    public final int C;
    public final boolean D;

    public ComplianceOptions(int a, int b, int c, boolean d) {
        this.A = a;
        this.B = b;
        this.C = c;
        this.D = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.A);
        SafeParcelWriter.writeInt(parcel, 2, this.B);
        SafeParcelWriter.writeInt(parcel, 3, this.C);
        SafeParcelWriter.writeBoolean(parcel, 4, this.D);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
