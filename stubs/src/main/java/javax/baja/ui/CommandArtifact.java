// Stands in for Niagara's CommandArtifact: what a command leaves to undo.
package javax.baja.ui;

public interface CommandArtifact {}
