// Stands in for Niagara's ComponentTableSubject: the rows a table command acts on.
package javax.baja.workbench.component.table;

public class ComponentTableSubject {}
