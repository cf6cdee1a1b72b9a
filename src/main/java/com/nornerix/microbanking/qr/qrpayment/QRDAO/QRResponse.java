package com.nornerix.microbanking.qr.qrpayment.QRDAO;

/**
 * Answer of a QR payment; the screens of this tree receive it only as a type.
 */
public class QRResponse {
}
