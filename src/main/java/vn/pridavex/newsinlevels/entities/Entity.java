/*
 * Common serializable base for the entity classes, adding no members of its own.
 */
package vn.pridavex.newsinlevels.entities;

import java.io.Serializable;

public abstract class Entity implements Serializable { }
