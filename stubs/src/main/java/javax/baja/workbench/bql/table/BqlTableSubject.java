// Stands in for Niagara's BqlTableSubject: the rows a table command acts on.
package javax.baja.workbench.bql.table;

public class BqlTableSubject {}
