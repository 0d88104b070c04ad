package com.my.navm8.Model;

/**
 * The "body" payload of NAVM8_Responce; no caller reads a member of it yet.
 */
public class BodyData {
}
