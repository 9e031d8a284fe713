package parser;

import ast.Document;

/**
 * Post-processor whose final postProcess returns the same document instance, unchanged.
 */
public abstract class PassthroughProcessor implements processor.PostProcessor {

    @Override
    public final Document postProcess(Document document) {
        return document;
    }
}
