package com.evrono.capture.data.entity;

/**
 * Base of every stored document that carries its own document id. BaseFirestoreService copies the
 * document id in on reads and writes. The id is stored as a field too, so athletes can be found by
 * id across all users; subclasses that must not store it exclude getId.
 */
public abstract class BaseEntity {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
