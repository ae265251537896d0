/*
 * Factory whose createSource returns a new DefaultSource on each call.
 */
package app.rx.sources;

import app.rx.factory.SourceFactory;
import app.rx.source.Source;
import app.rx.source.impl.DefaultSource;

public class DefaultSourceFactory extends SourceFactory {
    @Override
    public final Source createSource() {
        return new DefaultSource();
    }
}
