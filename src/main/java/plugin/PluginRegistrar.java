/*
 * Parser extension that registers the CustomBlock factory on the document parser builder and sets
 * no options; create returns a new instance typed as Extension.
 */
package plugin;

import blocks.CustomBlock;
import extension.Extension;
import options.OptionsHolder;
import parser.DocumentParser;

public class PluginRegistrar implements DocumentParser.ParserExtension {
    public static Extension create() {
        return new PluginRegistrar();
    }

    @Override
    public void extend(DocumentParser.Builder builder) {
        builder.register(new CustomBlock.Factory());
    }

    @Override
    public void configureOptions(OptionsHolder options) {

    }
}
