package com.belbevik.component_users.entity;

/**
 * An item that the user has collected.
 */
public class CollectEntity {
}
