package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

public final class MultiTypeParcelCreator implements Parcelable.Creator{
    public final byte typeId;

    public MultiTypeParcelCreator(byte typeId) {
        this.typeId = typeId;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (typeId) {
            case 0:
                return new RootTelemetryConfiguration[size];
            case 1:
                return new Feature[size];
            case 2:
                return new zzd[size];
            case 3:
                return new ComplianceOptions[size];
            case 4:
                return new Scope[size];
            case 5:
                return new Status[size];
            case 6:
                return new zzj[size];
            case 7:
                return new ConnectionTelemetryConfiguration[size];
            case 8:
                return new GetServiceRequest[size];
            default:
                return new RegisterRequest[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (typeId) {
            case 0:
                boolean z1 = false;
                boolean z2 = false;
                int i1 = 0;
                int i2 = 0;
                int i3 = 0;
                int end = DebugStrings.L(parcel);
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            i1 = DebugStrings.z(parcel, readInt);
                            break;
                        case 2:
                            z1 = DebugStrings.x(parcel, readInt);
                            break;
                        case 3:
                            z2 = DebugStrings.x(parcel, readInt);
                            break;
                        case 4:
                            i2 = DebugStrings.z(parcel, readInt);
                            break;
                        case 5:
                            i3 = DebugStrings.z(parcel, readInt);
                            break;
                        default:
                            DebugStrings.I(parcel, readInt);
                            break;
                    }
                }
                DebugStrings.n(parcel, end);
                return new RootTelemetryConfiguration(i1, z1, z2, i2, i3);
            case 1:
                int end2 = DebugStrings.L(parcel);
                String str = null;
                int i = 0;
                boolean z = false;
                long j = -1;
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    if (c == '\u0001') {
                        str = DebugStrings.i(parcel, readInt2);
                    } else if (c != '\u0002') {
                        if (c != '\u0003') {
                            if (c != '\u0004') {
                                DebugStrings.I(parcel, readInt2);
                            } else {
                                z = DebugStrings.x(parcel, readInt2);
                            }
                        } else {
                            DebugStrings.R(parcel, readInt2, 8);
                            j = parcel.readLong();
                        }
                    } else {
                        i = DebugStrings.z(parcel, readInt2);
                    }
                }
                DebugStrings.n(parcel, end2);
                return new Feature(str, i, j, z);
            case 2:
                return new zzd(parcel.readStrongBinder());
            case 3:
                boolean z3 = true;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                int end3 = DebugStrings.L(parcel);
                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 != '\u0001') {
                        if (c2 != '\u0002') {
                            if (c2 != '\u0003') {
                                if (c2 != '\u0004') {
                                    DebugStrings.I(parcel, readInt3);
                                } else {
                                    z3 = DebugStrings.x(parcel, readInt3);
                                }
                            } else {
                                i5 = DebugStrings.z(parcel, readInt3);
                            }
                        } else {
                            i4 = DebugStrings.z(parcel, readInt3);
                        }
                    } else {
                        i6 = DebugStrings.z(parcel, readInt3);
                    }
                }
                DebugStrings.n(parcel, end3);
                return new ComplianceOptions(i6, i4, i5, z3);
            case 4:
                String str2 = null;
                int i7 = 0;
                int end4 = DebugStrings.L(parcel);
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    char c3 = (char) readInt4;
                    if (c3 != '\u0001') {
                        if (c3 != '\u0002') {
                            DebugStrings.I(parcel, readInt4);
                        } else {
                            str2 = DebugStrings.i(parcel, readInt4);
                        }
                    } else {
                        i7 = DebugStrings.z(parcel, readInt4);
                    }
                }
                DebugStrings.n(parcel, end4);
                return new Scope(i7, str2);
            case 5:
                int i8 = 0;
                String str3 = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                int end5 = DebugStrings.L(parcel);
                while (parcel.dataPosition() < end5) {
                    int readInt5 = parcel.readInt();
                    char c4 = (char) readInt5;
                    if (c4 == '\u0001') {
                        i8 = DebugStrings.z(parcel, readInt5);
                    } else if (c4 == '\u0002') {
                        str3 = DebugStrings.i(parcel, readInt5);
                    } else if (c4 == '\u0003') {
                        pendingIntent = (PendingIntent) DebugStrings.h(parcel, readInt5, PendingIntent.CREATOR);
                    } else if (c4 != '\u0004') {
                        DebugStrings.I(parcel, readInt5);
                    } else {
                        connectionResult = (ConnectionResult) DebugStrings.h(parcel, readInt5, ConnectionResult.CREATOR);
                    }
                }
                DebugStrings.n(parcel, end5);
                return new Status(i8, str3, pendingIntent, connectionResult);
            case 6:
                Feature[] featureArr = null;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                int i9 = 0;
                Bundle bundle = null;
                int end6 = DebugStrings.L(parcel);
                while (parcel.dataPosition() < end6) {
                    int readInt6 = parcel.readInt();
                    char c5 = (char) readInt6;
                    if (c5 != '\u0001') {
                        if (c5 != '\u0002') {
                            if (c5 != '\u0003') {
                                if (c5 != '\u0004') {
                                    DebugStrings.I(parcel, readInt6);
                                } else {
                                    connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) DebugStrings.h(parcel, readInt6, ConnectionTelemetryConfiguration.CREATOR);
                                }
                            } else {
                                i9 = DebugStrings.z(parcel, readInt6);
                            }
                        } else {
                            featureArr = (Feature[]) DebugStrings.k(parcel, readInt6, Feature.CREATOR);
                        }
                    } else {
                        bundle = DebugStrings.e(parcel, readInt6);
                    }
                }
                DebugStrings.n(parcel, end6);
                zzj zzjVar = new zzj();
                zzjVar.A = bundle;
                zzjVar.B = featureArr;
                zzjVar.C = i9;
                zzjVar.H = connectionTelemetryConfiguration;
                return zzjVar;
            case 7:
                int[] iArr = null;
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] iArr2 = null;
                boolean z4 = false;
                boolean z5 = false;
                int i10 = 0;
                int end7 = DebugStrings.L(parcel);
                while (parcel.dataPosition() < end7) {
                    int readInt7 = parcel.readInt();
                    switch ((char) readInt7) {
                        case 1:
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) DebugStrings.h(parcel, readInt7, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            z4 = DebugStrings.x(parcel, readInt7);
                            break;
                        case 3:
                            z5 = DebugStrings.x(parcel, readInt7);
                            break;
                        case 4:
                            int size = DebugStrings.E(parcel, readInt7);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                iArr = null;
                            } else {
                                iArr = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        case 5:
                            i10 = DebugStrings.z(parcel, readInt7);
                            break;
                        case 6:
                            int size2 = DebugStrings.E(parcel, readInt7);
                            int dataPosition2 = parcel.dataPosition();
                            if (size2 == 0) {
                                iArr2 = null;
                            } else {
                                iArr2 = parcel.createIntArray();
                                parcel.setDataPosition(dataPosition2 + size2);
                            }
                            break;
                        default:
                            DebugStrings.I(parcel, readInt7);
                            break;
                    }
                }
                DebugStrings.n(parcel, end7);
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, z4, z5, iArr, i10, iArr2);
            case 8:
                String str4 = null;
                Feature[] featureArr2 = GetServiceRequest.i0;
                boolean z6 = false;
                boolean z7 = false;
                Account account = null;
                int i11 = 0;
                int i12 = 0;
                int i13 = 0;
                int i15 = 0;
                String str5 = null;
                Bundle bundle2 = new Bundle();
                Scope[] scopeArr = GetServiceRequest.h0;
                Feature[] featureArr4 = GetServiceRequest.i0;
                IBinder iBinder = null;
                int end8 = DebugStrings.L(parcel);
                while (parcel.dataPosition() < end8) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case 1:
                            i11 = DebugStrings.z(parcel, readInt8);
                            break;
                        case 2:
                            i12 = DebugStrings.z(parcel, readInt8);
                            break;
                        case 3:
                            i13 = DebugStrings.z(parcel, readInt8);
                            break;
                        case 4:
                            str4 = DebugStrings.i(parcel, readInt8);
                            break;
                        case 5:
                            int size3 = DebugStrings.E(parcel, readInt8);
                            int dataPosition3 = parcel.dataPosition();
                            if (size3 == 0) {
                                iBinder = null;
                            } else {
                                iBinder = parcel.readStrongBinder();
                                parcel.setDataPosition(dataPosition3 + size3);
                            }
                            break;
                        case 6:
                            scopeArr = (Scope[]) DebugStrings.k(parcel, readInt8, Scope.CREATOR);
                            break;
                        case 7:
                            bundle2 = DebugStrings.e(parcel, readInt8);
                            break;
                        case 8:
                            account = (Account) DebugStrings.h(parcel, readInt8, Account.CREATOR);
                            break;
                        case 10:
                            featureArr4 = (Feature[]) DebugStrings.k(parcel, readInt8, Feature.CREATOR);
                            break;
                        case 11:
                            featureArr2 = (Feature[]) DebugStrings.k(parcel, readInt8, Feature.CREATOR);
                            break;
                        case 12:
                            z6 = DebugStrings.x(parcel, readInt8);
                            break;
                        case 13:
                            i15 = DebugStrings.z(parcel, readInt8);
                            break;
                        case 14:
                            z7 = DebugStrings.x(parcel, readInt8);
                            break;
                        case 15:
                            str5 = DebugStrings.i(parcel, readInt8);
                            break;
                        default:
                            DebugStrings.I(parcel, readInt8);
                            break;
                    }
                }
                DebugStrings.n(parcel, end8);
                return new GetServiceRequest(i11, i12, i13, str4, iBinder, scopeArr, bundle2, account, featureArr4, featureArr2, z6, i15, z7, str5);
            default:
                String str6 = null;
                String str7 = null;
                String str8 = null;
                String str9 = null;
                String str10 = null;
                String str11 = null;
                int i14 = 0;
                int end9 = DebugStrings.L(parcel);
                while (parcel.dataPosition() < end9) {
                    int readInt9 = parcel.readInt();
                    switch ((char) readInt9) {
                        case 1:
                            str6 = DebugStrings.i(parcel, readInt9);
                            break;
                        case 2:
                            str7 = DebugStrings.i(parcel, readInt9);
                            break;
                        case 3:
                            str8 = DebugStrings.i(parcel, readInt9);
                            break;
                        case 4:
                            str9 = DebugStrings.i(parcel, readInt9);
                            break;
                        case 5:
                            str10 = DebugStrings.i(parcel, readInt9);
                            break;
                        case 6:
                            i14 = DebugStrings.z(parcel, readInt9);
                            break;
                        case 7:
                            str11 = DebugStrings.i(parcel, readInt9);
                            break;
                        default:
                            DebugStrings.I(parcel, readInt9);
                            break;
                    }
                }
                DebugStrings.n(parcel, end9);
                return new RegisterRequest(i14, str6, str7, str8, str9, str10, str11);
        }
    }


    public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        int start = ParcelUtils.L(parcel, 20293);
        int i2 = getServiceRequest.A;
        ParcelUtils.K(parcel, 1, 4);
        parcel.writeInt(i2);
        int i3 = getServiceRequest.B;
        ParcelUtils.K(parcel, 2, 4);
        parcel.writeInt(i3);
        int i4 = getServiceRequest.C;
        ParcelUtils.K(parcel, 3, 4);
        parcel.writeInt(i4);
        ParcelUtils.G(parcel, 4, getServiceRequest.H);
        IBinder iBinder = getServiceRequest.L;
        if (iBinder != null) {
            int binderStart = ParcelUtils.L(parcel, 5);
            parcel.writeStrongBinder(iBinder);
            ParcelUtils.M(parcel, binderStart);
        }
        ParcelUtils.H(parcel, 6, getServiceRequest.M, i);
        ParcelUtils.E(parcel, 7, getServiceRequest.Q);
        ParcelUtils.F(parcel, 8, getServiceRequest.X, i);
        ParcelUtils.H(parcel, 10, getServiceRequest.Y, i);
        ParcelUtils.H(parcel, 11, getServiceRequest.Z, i);
        boolean z = getServiceRequest.d0;
        ParcelUtils.K(parcel, 12, 4);
        parcel.writeInt(z ? 1 : 0);
        int i5 = getServiceRequest.e0;
        ParcelUtils.K(parcel, 13, 4);
        parcel.writeInt(i5);
        boolean z2 = getServiceRequest.f0;
        ParcelUtils.K(parcel, 14, 4);
        parcel.writeInt(z2 ? 1 : 0);
        ParcelUtils.G(parcel, 15, getServiceRequest.g0);
        ParcelUtils.M(parcel, start);
    }
}
