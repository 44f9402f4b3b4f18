/*
 * Stand-in for the Play services class of this name, which the served library versions lack.
 * The request a client sends to register with the cloud messaging service, as a safe parcel:
 * string fields 1 to 5 and 7, and in field 6 M, the app's version code, which the sender fills in
 * just before writing it.
 */
package com.google.android.gms.cloudmessaging;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RegisterRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegisterRequest> CREATOR = new Parcelable.Creator<RegisterRequest>() {
        @Override
        public RegisterRequest createFromParcel(Parcel parcel) {
            String a = null, b = null, c = null, d = null, e = null, n = null;
            int m = 0;
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: a = SafeParcelReader.createString(parcel, header); break;
                    case 2: b = SafeParcelReader.createString(parcel, header); break;
                    case 3: c = SafeParcelReader.createString(parcel, header); break;
                    case 4: d = SafeParcelReader.createString(parcel, header); break;
                    case 5: e = SafeParcelReader.createString(parcel, header); break;
                    case 6: m = SafeParcelReader.readInt(parcel, header); break;
                    case 7: n = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RegisterRequest(m, a, b, c, d, e, n);
        }

        @Override
        public RegisterRequest[] newArray(int size) {
            return new RegisterRequest[size];
        }
    };

    public final String A;
    public final String B;
    public final String C;
    public final String D;
    public final String E;
    /** The app's version code. */
    public int M;
    public final String N;

    public RegisterRequest(int m, String a, String b, String c, String d, String e, String n) {
        this.M = m;
        this.A = a;
        this.B = b;
        this.C = c;
        this.D = d;
        this.E = e;
        this.N = n;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.A, false);
        SafeParcelWriter.writeString(parcel, 2, this.B, false);
        SafeParcelWriter.writeString(parcel, 3, this.C, false);
        SafeParcelWriter.writeString(parcel, 4, this.D, false);
        SafeParcelWriter.writeString(parcel, 5, this.E, false);
        SafeParcelWriter.writeInt(parcel, 6, this.M);
        SafeParcelWriter.writeString(parcel, 7, this.N, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
