// Shrunk name of ZXing's BarcodeFormat, as ChatCallback's UPC-A writer names it.
package s5

typealias a_2 = com.google.zxing.BarcodeFormat
