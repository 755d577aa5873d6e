/*
 * Immutable output configuration that extends BaseConfig with an output-feature bitmask, a default
 * pretty printer and four override masks for a generator. withFeatures returns a copy with only
 * the base-class feature bits changed. applyGeneratorSettings pushes the printer, the
 * plain-BigDecimal bit and the stored masks onto a JsonGenerator2. createContext hands the config
 * to the introspector.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectConfig
        extends BaseConfig
        implements Serializable
{

    public final static JsonFormatter DEFAULT_PRETTY_PRINTER = new JsonPrettyPrinter();

    public final int features;
    public final JsonFormatter _defaultPrettyPrinter;
    public final int _generatorFeatures;
    public final int _formatFeatures;
    public final int _generatorFeatureMask;
    public final int _formatFeatureMask;

    public ObjectConfig(MapperBase mapper,
                        QueryProvider datatypeProvider, SubtypeResolver str,
                        PropertyNamer rootNames, Cache jacksonHandlerInstantiator)
    {
        super(mapper, datatypeProvider, str, rootNames, jacksonHandlerInstantiator);
        // Output features start from their declared defaults, and every override mask starts at
        // zero.
        features = ConfigSupport.collectFeatureDefaults(OutputFeature.class);
        _defaultPrettyPrinter = DEFAULT_PRETTY_PRINTER;
        // Zero masks mean applyGeneratorSettings skips both override calls unless
        // WRITE_BIGDECIMAL_AS_PLAIN is on.
        _generatorFeatures = 0;
        _formatFeatures = 0;
        _generatorFeatureMask = 0;
        _formatFeatureMask = 0;
    }

    public ObjectConfig(ObjectConfig src, int mapperFeatures, int deserFeatures, int generatorFeatures, int formatFeatures, int generatorFeatureMask, int formatFeatureMask)
    {
        super(src, mapperFeatures);
        this.features = deserFeatures;
        this._defaultPrettyPrinter = src._defaultPrettyPrinter;
        _generatorFeatures = generatorFeatures;
        _formatFeatures = formatFeatures;
        _generatorFeatureMask = generatorFeatureMask;
        _formatFeatureMask = formatFeatureMask;
    }

    @Override
    public final ObjectConfig withFeatures(int modifiedFeatures) {
        // The argument becomes the base-class mapper features; output features, printer and masks
        // are carried over unchanged.
        return new ObjectConfig(this,
                modifiedFeatures, features,
                _generatorFeatures, _formatFeatures,
                _generatorFeatureMask, _formatFeatureMask);
    }

    public JsonFormatter getPrettyPrinterInstance() {
        JsonFormatter pp = _defaultPrettyPrinter;
        // Printers that support it hand out a fresh instance
        if (pp instanceof JsonSerializable) {
            // Printers that implement JsonSerializable give each caller its own instance from
            // createInstance; any other printer is shared as is.
            pp = (JsonFormatter) ((JsonSerializable) pp).createInstance();
        }
        return pp;
    }

    public OutputSchema getSchema() {
        return null;
    }

    public void applyGeneratorSettings(JsonGenerator2 jgen)
    {
        if (OutputFeature.INDENT_OUTPUT.enabledIn(features)) {
            // A printer already set on the generator is kept, so the default applies only when
            // indenting and none is present.
            if (jgen.getPrettyPrinter() == null) {
                JsonFormatter pp = getPrettyPrinterInstance();
                if (pp != null) {
                    jgen.setPrettyPrinter(pp);
                }
            }
        }
        boolean bigDecimalAsPlain = OutputFeature.WRITE_BIGDECIMAL_AS_PLAIN.enabledIn(features);
        int f = _formatFeatures;
        // Example: with both stored masks at 0 and WRITE_BIGDECIMAL_AS_PLAIN on, m and f each
        // become that one bit, so overrideStdFeatures receives the same single bit twice.
        if (f != 0 || bigDecimalAsPlain) {
            int m = _generatorFeatures;
            if (bigDecimalAsPlain) {
                int mask = JsonGenerator2.Feature.WRITE_BIGDECIMAL_AS_PLAIN.getMask();
                m |= mask;
                f |= mask;
            }
            jgen.overrideStdFeatures(m, f);
        }
        // The format override is keyed on _formatFeatureMask alone, so a nonzero
        // _generatorFeatureMask with a zero format mask is never applied.
        if (_formatFeatureMask != 0) {
            jgen.overrideFormatFeatures(_generatorFeatureMask, _formatFeatureMask);
        }

    }

    public ValueWriter createContext(JavaType valueType) {
        return getIntrospector().introspect(this, valueType, this);
    }

    public final boolean isEnabled(OutputFeature mainFeature) {
        // Tests only this config's output-feature bits, not the base-class mapper features.
        return (features & mainFeature.getMask()) != 0;
    }

}
