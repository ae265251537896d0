package app.reactive.subscriber;

/**
 * Un consumidor, consume los elementos emitidos por un publicador
 * <p></p>
 * Se puede crear diferentes tipos de 'subscribers (o consumidores)', implementando
 * {@link Subscriber}
 * <p></p>
 * Describe el consumo de datos emitido
 * */
public interface Subscriber {

    /**
     * Takes a Subscription. This is the only callback whose argument is not an item or an error.
     */
    void a(Subscription subscription);

    /**
     * Recibe un elemento emitido
     * @param item obtiene el item emitido por el publicador
     * */
    void onNext(Object item);

    /**
     * Espera la emisión exitosa de datos
     * */
    void onComplete();

    /**
     * Espera una excepción emitida
     * @param ex excepción emitida por el publicador
     * */
    void onError(Throwable ex);

}
