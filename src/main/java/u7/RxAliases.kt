// Shrunk names of RxJava's function types, as ChatCallback's function roles name them.
package u7

typealias n_2 = io.reactivex.rxjava3.functions.Function<Any?, Any?>
typealias f_2 = io.reactivex.rxjava3.functions.Consumer<Any?>
typealias a_2 = io.reactivex.rxjava3.functions.Action
