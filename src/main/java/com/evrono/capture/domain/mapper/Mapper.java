package com.evrono.capture.domain.mapper;

/** Generic programmable mapper to interchange entity and domain models. */
public interface Mapper<S, T> {
    /**
     * S is the stored entity type and T the domain type.
     */
    T mapToDomainObject(S original);
    S mapToEntity(T original);
}
