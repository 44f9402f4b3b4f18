/*
 * The two barcode kinds distinguished: QR codes and plain codes.
 */
package unnamed;

public enum BarcodeType {
    QR,
    CODE;
}
