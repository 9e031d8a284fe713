package parser;

import java.util.ArrayList;
import java.util.List;

import app.content.ContentItem;

/**
 * A CSV file prepared for the table view: the first row as column headers, a row header per
 * row, the cells of the following rows, and every row's raw strings.
 */
public class CsvContent {

    public final List<ContentItem> columnHeaders = new ArrayList<>();
    public final List<ContentItem> rowHeaders = new ArrayList<>();
    public final List<List<ContentItem>> cellData = new ArrayList<>();
    public final List<List<String>> rawData = new ArrayList<>();
}
