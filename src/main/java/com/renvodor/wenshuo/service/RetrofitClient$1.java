/*
 * Declares an empty package-private class with no members.
 */
package com.renvodor.wenshuo.service;

class RetrofitClient$1 {
}
