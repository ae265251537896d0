// Shrunk names of iText's PDF object types, as ChatCallback's object reader names them.
package j6

typealias b2_2 = com.itextpdf.text.pdf.PdfObject
typealias b1_2 = com.itextpdf.text.pdf.PdfDictionary
typealias q0_2 = com.itextpdf.text.pdf.PdfArray
typealias r2_2 = com.itextpdf.text.pdf.PdfString
typealias x1_2 = com.itextpdf.text.pdf.PdfName
typealias z1_2 = com.itextpdf.text.pdf.PdfNumber
typealias w1_2 = com.itextpdf.text.pdf.PdfLiteral
