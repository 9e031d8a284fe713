package model;

import java.util.List;

/**
 * Holds an untyped list; element types are not checked here.
 */
public class ListHolder {
    public List items;
}
