package com.ralmetec.core_base.utils
