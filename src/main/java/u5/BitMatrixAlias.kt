// Shrunk name of ZXing's BitMatrix, as ChatCallback's UPC-A writer names it.
package u5

typealias b_2 = com.google.zxing.common.BitMatrix
